/*
 * Checks the resource table that the build packs for the app and its libraries. One test walks
 * every R class of the four packages by reflection, asks Resources to name each int constant, and
 * then reads a few app values. The other test feeds LoadingImageView attributes through
 * obtainStyledAttributes and checks how each value is parsed.
 */
package com.galnotia.stickman.cime.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Packages whose generated R classes must all resolve in the one app resource table.
     */
    private static final String[] PACKAGES = {
        "com.galnotia.stickman.cime.city", "com.unity3d.ads",
        "com.google.example.games.mainlibproj", "com.Company.ProductName"
    };

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyConstantOfTheFourTablesNamesAPackedResource() throws Exception {
        Resources res = context.getResources();
        for (String pkg : PACKAGES) {
            // getClasses returns the public nested classes such as string, drawable or attr, whose
            // simple names match Android resource type names.
            for (Class<?> type : Class.forName(pkg + ".R").getClasses()) {
                for (Field field : type.getFields()) {
                    // styleable holds attribute indices and int[] arrays rather than resource IDs,
                    // so it is skipped along with any non-int field.
                    if (field.getType() != int.class || type.getSimpleName().equals("styleable")) {
                        continue;
                    }
                    int id = field.getInt(null);
                    // An id with a different type or entry name fails here, with pkg as the
                    // message to show which library's R is off; an unknown id throws
                    // Resources.NotFoundException instead.
                    assertEquals(pkg, type.getSimpleName(), res.getResourceTypeName(id));
                    assertEquals(pkg, field.getName(), res.getResourceEntryName(id));
                }
            }
        }
        assertEquals("ProductName", res.getString(R.string.app_name));
        assertTrue(res.getInteger(R.integer.google_play_services_version) > 0);
        for (int id : new int[] {R.drawable.app_banner, R.drawable.app_icon, R.drawable.notify_icon_small}) {
            assertNotNull(res.getDrawable(id, null));
        }
    }

    @Test
    public void loadingImageViewStylesItsThreeAttributes() {
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true")
                .build();
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.LoadingImageView);
        // The enum name adjust_height is stored as its declared integer, which must be 2; -1 is
        // returned only if the attribute is absent.
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0f), 0f);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        a.recycle();

        // A value that is not one of the declared enum names is rejected as soon as the attribute
        // set is built.
        assertThrows(RuntimeException.class, () -> Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "stretch").build());
    }
}

/*
 * Runs under Robolectric and checks that the app's compiled resources match their generated R
 * constants. One test walks four R classes by reflection and resolves every id back to its type
 * and entry name. The others check the manifest's application label, icon and theme, inflate the
 * rating dialog layout, and read two ad attributes back through their styleable.
 */
package com.MIDAFEN.YouTubeSim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfTheFourRClassesNamesItsResource() throws Exception {
        Resources resources = context.getResources();
        Class<?>[] rClasses = {
            com.MIDAFEN.YouTubeSim.R.class,
            com.google.android.gms.gass.R.class,
            com.zenbevio.purchasing.R.class,
            com.zenbevio.purchasing.googleplay.R.class,
        };
        for (Class<?> r : rClasses) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // The styleable class is skipped because its fields hold int arrays and attribute
                // indexes rather than resource ids, so they can't be resolved as names.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                    // Dotted resource names become underscores in R fields, so an entry such as
                    // "a.b" must match the field a_b.
                    assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void manifestNamesTheAppLabelIconAndTheme() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void ratingDialogHoldsItsTextAndRatingBar() {
        // With a null parent, the root's layout params are dropped, but child lookup by id still
        // works.
        View dialog = LayoutInflater.from(context).inflate(R.layout.ratingdialog, null);
        assertTrue(dialog.findViewById(R.id.textView) instanceof TextView);
        assertTrue(dialog.findViewById(R.id.ratingBar) instanceof RatingBar);
    }

    @Test
    public void adAttributesReadBackThroughTheStyleable() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adUnitId, "unit")
                .build();
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        // R.styleable.AdsAttrs_adSize is the attribute's position in the AdsAttrs array, not a
        // resource id.
        assertEquals("BANNER", values.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", values.getString(R.styleable.AdsAttrs_adUnitId));
        // Recycling hands the array back, so values must not be read after this call.
        values.recycle();
    }
}

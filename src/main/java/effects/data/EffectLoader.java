/*
 * Builds the picker's entries from a fixed table of fifteen string resources. Each entry gets its
 * localized name and its index as type, and starts unselected. A new list is returned on every
 * call, so selection changes on one list do not reach another.
 */
package effects.data;

import android.app.Activity;

import effects.model.EffectItem;

import com.bellatia.videoplayer.R;

import java.util.ArrayList;

/**
 * The entries of the effect picker, one per category: 0 none, 1 random, 2 to 14 the named
 * effects. Each item's type is its category, as EffectCatalog numbers them.
 */
public class EffectLoader {

    public static ArrayList<EffectItem> loadEffects(Activity activity) {
        // Array order is the category numbering, with 0 none and 1 random first, so inserting a
        // string here renumbers every later category.
        final int[] nameIds = {
                R.string.none,
                R.string.random,
                R.string.effectBestSelfie,
                R.string.effectBlackWhite,
                R.string.effectBlur,
                R.string.effectColorful,
                R.string.effectDarkColor,
                R.string.effectDistortion,
                R.string.effectLightColor,
                R.string.effectLomo,
                R.string.effectSepia,
                R.string.effectSketch,
                R.string.effectVintage,
                R.string.effectVivid,
                R.string.effectXRay
        };
        ArrayList<EffectItem> effects = new ArrayList<>();
        for (int category = 0; category < nameIds.length; category++) {
            effects.add(new EffectItem(activity.getString(nameIds[category]), category, false));
        }
        return effects;
    }
}

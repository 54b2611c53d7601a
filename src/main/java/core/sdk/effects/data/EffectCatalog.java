/*
 * Holds static lookup data for effects. getPreviewResource maps a category number to its preview
 * drawable. Categories 2 to 14 each own two parallel arrays, configsN with filter strings and
 * namesN with their labels, matched by index. Categories 0 and 1 have no arrays here, and
 * defaultEffects sits outside the numbered scheme. Nothing is computed beyond the switch; callers
 * index into the public arrays directly.
 */
package core.sdk.effects.data;

import com.bellatia.videoplayer.R;

/**
 * The effects of each category: configsN are the renderer's filter configs, namesN the labels
 * shown under the thumbnails, index for index. Categories are 0 none, 1 random and 2 to 14 the
 * named ones (best selfie, black and white, blur, colorful, dark color, distortion, light color,
 * lomo, sepia, sketch, vintage, vivid, x-ray). Each config is also the key its intensity is
 * stored under, so no config appears twice.
 */
public class EffectCatalog {

    /**
     * Has four entries rather than five and no names array, so it does not follow the configsN and
     * namesN pairing.
     */
    public static final String[] defaultEffects = {
            "@adjust brightness 0.1 @adjust contrast 1.1",
            "@adjust saturation 1.2 @adjust contrast 1.2",
            "@adjust saturation 0 @adjust contrast 1.1",
            "@vignette 0.15 0.85"
    };

    // 2: best selfie
    public static final String[] configs2 = {
            "@blur lerp 0.2 @adjust brightness 0.1",
            "@adjust brightness 0.15 @adjust contrast 1.05",
            "@adjust whitebalance 0.1 1 @adjust brightness 0.1",
            "@adjust exposure 0.3 @adjust saturation 1.1",
            "@blur lerp 0.3 @adjust whitebalance 0.15 1"
    };
    /**
     * names2[i] labels configs2[i]; each category keeps five of each, so adding or removing a
     * config without its name shifts every later label.
     */
    public static final String[] names2 = {"Smooth", "Bright", "Warm", "Glow", "Soft"};

    // 3: black and white
    public static final String[] configs3 = {
            "@adjust saturation 0",
            "@adjust saturation 0 @adjust contrast 1.4",
            "@adjust saturation 0 @adjust brightness 0.2",
            "@adjust saturation 0 @adjust brightness -0.2 @adjust contrast 1.2",
            "@adjust saturation 0 @adjust exposure 0.5"
    };
    /**
     * Labels may repeat across categories, e.g. "Light" here and in names8 and names11, or "Soft"
     * in names2 and names10, since the stored key is the config string and not the label.
     */
    public static final String[] names3 = {"Mono", "Contrast", "Light", "Dark", "Bright"};

    // 4: blur
    public static final String[] configs4 = {
            "@blur lerp 0.2",
            "@blur lerp 0.4",
            "@blur lerp 0.6",
            "@blur lerp 0.8",
            "@blur lerp 1"
    };
    /**
     * The label numbers rise with the blur value in configs4, Blur 1 for 0.2 up to Blur 5 for 1,
     * so keep both in step if the values change.
     */
    public static final String[] names4 = {"Blur 1", "Blur 2", "Blur 3", "Blur 4", "Blur 5"};

    // 5: colorful
    public static final String[] configs5 = {
            "@adjust saturation 1.4",
            "@adjust saturation 1.8",
            "@adjust hue 90",
            "@adjust hue 180",
            "@adjust hue 270"
    };
    public static final String[] names5 = {"Rich", "Intense", "Shift 90", "Shift 180", "Shift 270"};

    // 6: dark color
    public static final String[] configs6 = {
            "@adjust brightness -0.2",
            "@adjust brightness -0.3 @adjust contrast 1.2",
            "@adjust exposure -0.5",
            "@adjust exposure -0.8 @adjust saturation 1.2",
            "@adjust brightness -0.15 @adjust saturation 0.6"
    };
    public static final String[] names6 = {"Dim", "Deep", "Shade", "Night", "Muted"};

    // 7: distortion
    public static final String[] configs7 = {
            "@dynamic wave 1",
            "@dynamic wave 0.5",
            "@style edge 1 2",
            "@style emboss 1 2 2",
            "@style crosshatch 0.01 0.003"
    };
    /**
     * configs7[2] and configs11[3] share the same edge step; the saturation step added in
     * configs11 is what keeps the two keys distinct.
     */
    public static final String[] names7 = {"Wave", "Ripple", "Edge", "Emboss", "Hatch"};

    // 8: light color
    public static final String[] configs8 = {
            "@adjust brightness 0.2",
            "@adjust brightness 0.3 @adjust contrast 0.9",
            "@adjust exposure 0.5",
            "@adjust exposure 0.8 @adjust saturation 0.8",
            "@adjust brightness 0.15 @adjust saturation 1.2"
    };
    public static final String[] names8 = {"Light", "Airy", "Sunny", "Pale", "Fresh"};

    // 9: lomo
    public static final String[] configs9 = {
            "@vignette 0.1 0.9 @adjust saturation 1.2",
            "@vignette 0.2 0.8 @adjust contrast 1.3",
            "@vignette 0.1 0.7 @adjust saturation 1.4 @adjust contrast 1.2",
            "@vignette 0.3 0.9 @adjust hue 10",
            "@vignette 0.1 0.8 @adjust brightness -0.1"
    };
    /**
     * Every configs9 entry starts with a vignette step and adds a different second step, so no two
     * entries are the same string.
     */
    public static final String[] names9 = {"Lomo", "Punch", "Pop", "Tint", "Tunnel"};

    // 10: sepia
    public static final String[] configs10 = {
            "@adjust saturation 0 @adjust colorbalance 0.35 0.1 -0.25",
            "@adjust saturation 0 @adjust colorbalance 0.25 0.05 -0.2",
            "@adjust saturation 0 @adjust colorbalance 0.4 0.15 -0.3 @adjust contrast 1.2",
            "@adjust saturation 0.3 @adjust colorbalance 0.3 0.1 -0.2",
            "@adjust saturation 0 @adjust colorbalance 0.3 0.1 -0.25 @vignette 0.1 0.8"
    };
    public static final String[] names10 = {"Sepia", "Soft", "Strong", "Tinted", "Old"};

    // 11: sketch
    public static final String[] configs11 = {
            "@style sketch 0.9",
            "@style sketch 0.6",
            "@style sketch 0.3",
            "@style edge 1 2 @adjust saturation 0",
            "@style halftone 1.2"
    };
    /**
     * Pencil, Medium and Light follow the sketch values 0.9, 0.6 and 0.3 in that order.
     */
    public static final String[] names11 = {"Pencil", "Medium", "Light", "Lines", "Halftone"};

    // 12: vintage
    public static final String[] configs12 = {
            "@adjust saturation 0.6 @adjust colorbalance 0.1 0.05 -0.1",
            "@vignette 0.2 0.9 @adjust saturation 0.7",
            "@adjust contrast 0.8 @adjust colorbalance 0.15 0 -0.15",
            "@adjust hue 20 @adjust saturation 0.6",
            "@adjust brightness 0.05 @adjust saturation 0.5 @vignette 0.1 0.8"
    };
    public static final String[] names12 = {"Faded", "Retro", "Film", "Dusk", "Memory"};

    // 13: vivid
    public static final String[] configs13 = {
            "@adjust saturation 1.5 @adjust contrast 1.2",
            "@adjust saturation 1.3 @adjust sharpen 1",
            "@adjust saturation 1.6 @adjust brightness 0.05",
            "@adjust contrast 1.4 @adjust sharpen 2",
            "@adjust saturation 2"
    };
    public static final String[] names13 = {"Vivid", "Crisp", "Bold", "Sharp", "Max"};

    // 14: x-ray
    public static final String[] configs14 = {
            "@curve RGB(0,255)(255,0) @adjust saturation 0",
            "@curve RGB(0,255)(255,0)",
            "@curve RGB(0,255)(255,0) @adjust saturation 0 @adjust contrast 1.3",
            "@curve RGB(0,255)(255,0) @adjust hue 180",
            "@curve RGB(0,255)(255,0) @adjust saturation 0 @adjust colorbalance -0.2 0 0.3"
    };
    /**
     * All five configs14 entries start with the same curve step; the steps after it keep each key
     * distinct, and configs14[1] is the curve alone.
     */
    public static final String[] names14 = {"X-Ray", "Negative", "Contrast", "Inverse", "Blue"};

    /**
     * The preview drawable of a category: 0 none, 1 random, 2 to 14 the named effects; any other
     * value gets the "none" preview.
     */
    public static int getPreviewResource(int category) {
        // The numbering matches EffectLoader, where each item's type is its position in the
        // picker, so entry N shows case N's preview.
        switch (category) {
            case 1:
                return R.drawable.effect_random;
            case 2:
                return R.drawable.effect_best_selie;
            case 3:
                return R.drawable.effect_black_white;
            case 4:
                return R.drawable.effect_blur;
            case 5:
                return R.drawable.effect_colorful;
            case 6:
                return R.drawable.effect_dark_color;
            case 7:
                return R.drawable.effect_distortion;
            case 8:
                return R.drawable.effect_light_color;
            case 9:
                return R.drawable.effect_lomo;
            case 10:
                return R.drawable.effect_sepia;
            case 11:
                return R.drawable.effect_sketch;
            case 12:
                return R.drawable.effect_vintage;
            case 13:
                return R.drawable.effect_vivid;
            case 14:
                return R.drawable.effect_xray;
            // Category 0 lands here along with negative and larger values, so an unknown type gets
            // a preview instead of an error.
            default:
                return R.drawable.effect_none;
        }
    }
}

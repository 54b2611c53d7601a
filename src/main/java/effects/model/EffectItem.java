package effects.model;

public class EffectItem {
    public String name;
    public int type;
    /**
     * EffectPickerDialog.onCreateDialog sets this only for the stored currentMainEffect index.
     */
    public boolean selected;

    public EffectItem(String name, int type, boolean selected) {
        this.name = name;
        this.type = type;
        this.selected = selected;
    }
}

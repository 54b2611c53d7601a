/*
 * Carries one menu row's data in public, mutable fields with no checks, so adapters read it
 * directly and a row is updated by assigning value or checked in place and redrawing the list;
 * header rows pass empty strings for value.
 */
package app.model;

/**
 * One row of a settings or drawer menu: an icon (0 for none), a title and a value line. isTitle
 * rows are section headers, isDisabled rows are drawn as not pressable, and hasCheckbox rows show
 * a check box in the state of checked instead of an arrow.
 */
public class FileItem {
    public int iconRes;
    public String title;
    public String value;
    public boolean isTitle;
    public boolean isDisabled;
    public boolean hasCheckbox;
    public boolean checked;

    public FileItem(int iconRes, String title, String value, boolean isTitle, boolean isDisabled, boolean hasCheckbox, boolean checked) {
        this.iconRes = iconRes;
        this.title = title;
        this.value = value;
        this.isTitle = isTitle;
        this.isDisabled = isDisabled;
        this.hasCheckbox = hasCheckbox;
        this.checked = checked;
    }
}

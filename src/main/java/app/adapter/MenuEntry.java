/*
 * Mutable data holder for one menu row: a title string resource id, an icon drawable resource id,
 * an optional target class and three optional strings, with a getter and setter for each field.
 */
package app.adapter;

import org.jetbrains.annotations.Nullable;

public final class MenuEntry {
    /**
     * MenuAdapter passes this id to Context.getText and iconResId to ImageView.setImageResource.
     */
    public int titleResId;
    @Nullable
    public Class<?> targetClass;
    public int iconResId;
    @Nullable
    public String name;
    @Nullable
    public String description;
    @Nullable
    public String extra;

    /**
     * This is the only constructor that sets description.
     */
    public MenuEntry(int titleResId,int iconResId,@Nullable Class<?> targetClass,@Nullable String name,@Nullable String description) {
        this.titleResId = titleResId;
        this.description = description;
        this.iconResId = iconResId;
        this.targetClass = targetClass;
        this.name = name;
    }

    /**
     * Leaves description and extra null, so MenuAdapter shows empty value text for entries built
     * this way.
     */
    public MenuEntry(int titleResId, int iconResId,@Nullable Class<?> targetClass,@Nullable String name) {

        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.targetClass = targetClass;
        this.name = name;

    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    @Nullable
    public final Class<?> getTargetClass() {
        return this.targetClass;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getExtra() {
        return extra;
    }

    public final void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public final void setTargetClass(@Nullable Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public final void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setExtra(@Nullable String extra) {
        this.extra = extra;
    }
}

/*
 * Wraps a MaterialShapeDrawable and paints it only while RippleUtils.shouldDrawRippleCompat
 * accepts the current state set. Calls for shape, tint, alpha, color filter and bounds are
 * forwarded to the wrapped shape. That shape and the checked flag live in a ShapeState, which
 * getConstantState exposes. newDrawable and mutate both copy that state, including a fresh copy of
 * the wrapped shape, so the copy can change without touching the source.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.TintAwareDrawable;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShapeDrawable extends Drawable implements Shapeable, TintAwareDrawable {

    /**
     * Holds the wrapped shape and the checked flag; mutate replaces it.
     */
    public ShapeState state;

    public ShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        this(new ShapeState(new MaterialShapeDrawable(shapeAppearanceModel)));
    }

    public ShapeDrawable(ShapeState shapeState) {
        this.state = shapeState;
    }

    @Override
    @NonNull
    public ShapeAppearanceModel getShapeAppearanceModel() {
        return this.state.shape.getShapeAppearanceModel();
    }

    @Override
    public void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
        this.state.shape.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override
    public void setTint(@ColorInt int tintColor) {
        this.state.shape.setTint(tintColor);
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        this.state.shape.setTintList(tint);
    }

    @Override
    public void setTintMode(@Nullable PorterDuff.Mode tintMode) {
        this.state.shape.setTintMode(tintMode);
    }

    /**
     * Returning true makes the framework pass state changes to onStateChange, which keeps checked
     * up to date.
     */
    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        // The wrapped shape draws within its own bounds, so it follows this drawable's bounds.
        this.state.shape.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until onStateChange has set checked to true.
        if (this.state.checked) {
            this.state.shape.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.state.shape.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.state.shape.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return this.state.shape.getOpacity();
    }

    @Override
    @Nullable
    public ConstantState getConstantState() {
        return this.state;
    }

    @Override
    @NonNull
    public ShapeDrawable mutate() {
        // Each call swaps in a copy, so later changes do not reach other drawables built from the
        // old state.
        this.state = new ShapeState(this.state);
        return this;
    }

    @Override
    public boolean onStateChange(@NonNull int[] state) {
        // The result is true when the base class, the wrapped shape or the checked flag reports a
        // change. For example, a state set for which shouldDrawRippleCompat now returns true flips
        // checked from false to true and makes the result true.
        boolean stateChange = super.onStateChange(state);
        boolean changed = false;
        if (this.state.shape.setState(state)) {
            stateChange = true;
        }

        boolean isChecked = RippleUtils.shouldDrawRippleCompat(state);
        if (this.state.checked != isChecked) {
            changed = true;
        }

        if (changed) {
            this.state.checked = isChecked;
            stateChange = true;
        }

        return stateChange;
    }

    public static final class ShapeState extends ConstantState {
        @NonNull
        public MaterialShapeDrawable shape;
        public boolean checked;

        public ShapeState(MaterialShapeDrawable drawable) {
            this.shape = drawable;
            this.checked = false;
        }

        public ShapeState(@NonNull ShapeState copy) {
            // Copies the wrapped shape through its own constant state instead of sharing it.
            this.shape = (MaterialShapeDrawable) copy.shape.getConstantState().newDrawable();
            this.checked = copy.checked;
        }

        @Override
        public int getChangingConfigurations() {
            // No configuration change is declared as affecting this state.
            return 0;
        }

        @Override
        @NonNull
        public ShapeDrawable newDrawable() {
            return new ShapeDrawable(new ShapeState(this));
        }
    }
}

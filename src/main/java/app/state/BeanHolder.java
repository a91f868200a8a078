/*
 * Mutable holder for one nullable BaseBean: the no-arg constructor leaves it null, and setBean
 * replaces it with no synchronisation.
 */
package app.state;

import com.zalravia.android.model.BaseBean;
import org.jetbrains.annotations.Nullable;

public final class BeanHolder {
    @Nullable
    public BaseBean bean;

    public BeanHolder() {
    }

    public BeanHolder(@Nullable BaseBean baseBean) {
        this.bean = baseBean;
    }

    @Nullable
    public BaseBean getBean() {
        return this.bean;
    }

    public void setBean(@Nullable BaseBean baseBean) {
        this.bean = baseBean;
    }
}

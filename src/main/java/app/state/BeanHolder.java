package app.state;

import com.zalravia.android.model.BaseBean;

public final class BeanHolder {
    @hk.e_2
    public BaseBean bean;

    public BeanHolder() {
    }

    /**
     * The bean may be null, and the getter can then return null.
     */
    public BeanHolder(@hk.e_2 BaseBean baseBean) {
        this.bean = baseBean;
    }

    @hk.e_2
    public BaseBean getBean() {
        return this.bean;
    }

    public void setBean(@hk.e_2 BaseBean baseBean) {
        this.bean = baseBean;
    }
}

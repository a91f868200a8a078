// Stands in for the push SDK's data-center default, which can't be had here.
package defaults;

import datacenter.DataCenter;

public final class DataCenterProvider {
    private DataCenterProvider() {
    }

    public static DataCenter defaultDataCenter() {
        return DataCenter.DATA_CENTER_1;
    }
}

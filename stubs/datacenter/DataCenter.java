// Stands in for the push SDK's DataCenter, which can't be had here: the SDK's server regions.
package datacenter;

public enum DataCenter {
    DATA_CENTER_1,
    DATA_CENTER_2,
    DATA_CENTER_3,
    DATA_CENTER_4
}

// Stand-in for the "tosdk" ad SDK core (sdk.ad.core): kinds of rewarded ad task.
package sdk.ad.core.model;

public enum TaskType {
    VIDEO_INSTALL
}

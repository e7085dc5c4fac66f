/* Plain stand-in for the Huawei HMS ad SDK (com.huawei.hms.ads), which no registry serves. The reward that a finished reward ad grants. */
package com.huawei.hms.ads.reward;

public class Reward {
    Reward() {
    }
}

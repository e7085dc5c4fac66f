/*
 * Immutable holder for a code, an eduH5 flag, a now value and an online-time value, fixed at
 * construction and exposed through getters.
 */
package com.tallalix.welvomex.data.bean;

import org.jetbrains.annotations.NotNull;

public final class TeenTimeResponse {
  private final int code;
  private final boolean isEduH5;
  private final int now;
  private final int onlineTm;

  /**
   * Unlike TeenResponse, the boolean comes second here, between code and now, so positional calls
   * differ between the two classes.
   */
  public TeenTimeResponse(int code, boolean isEduH5, int now, int onlineTm) {
    this.code = code;
    this.isEduH5 = isEduH5;
    this.now = now;
    this.onlineTm = onlineTm;
  }

  public final int getCode() {
    return code;
  }

  public final int getNow() {
    return now;
  }

  public final int getOnlineTm() {
    return onlineTm;
  }

  public final boolean isEduH5() {
    return isEduH5;
  }

  @NotNull
  @Override
  public String toString() {
    return "TeenTimeResponse(code=" + code + ", isEduH5=" + isEduH5 + ", now=" + now + ", onlineTm=" + onlineTm + ")";
  }
}

/*
 * Immutable holder for a response's code, now value, status, online-time value and eduH5 flag. All
 * are set once in the constructor and read through getters, and toString lists every field in
 * declaration order.
 */
package com.tallalix.welvomex.data.bean;

import org.jetbrains.annotations.NotNull;

public final class TeenResponse {
  private final int code;
  private final int now;
  private final int status;
  private final int onlineTm;
  private final boolean isEduH5;

  /**
   * All four ints share a type, so arguments passed in the wrong order still compile.
   */
  public TeenResponse(int code, int now, int status, int onlineTm, boolean isEduH5) {
    this.code = code;
    this.now = now;
    this.status = status;
    this.onlineTm = onlineTm;
    this.isEduH5 = isEduH5;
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

  public final int getStatus() {
    return status;
  }

  public final boolean isEduH5() {
    return isEduH5;
  }

  @NotNull
  @Override
  public String toString() {
    return "TeenResponse(code=" + code + ", now=" + now + ", status=" + status + ", onlineTm=" + onlineTm + ", isEduH5=" + isEduH5 + ")";
  }
}

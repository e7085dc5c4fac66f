/*
 * Immutable pair of a response code and a now value, set in the constructor, read through getters
 * and printed by toString.
 */
package com.tallalix.welvomex.data.bean;

import org.jetbrains.annotations.NotNull;

public final class TeenStatusResponse {
  private final int code;
  private final int now;

  public TeenStatusResponse(int code, int now) {
    this.code = code;
    this.now = now;
  }

  public final int getCode() {
    return code;
  }

  public final int getNow() {
    return now;
  }

  @NotNull
  @Override
  public String toString() {
    return "TeenStatusResponse(code=" + code + ", now=" + now + ")";
  }
}

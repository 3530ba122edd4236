/*
 * Holds one card entry as a plain mutable bean: an id, a name, a days count, an integralConsume
 * amount and two creation fields. Each value can be read and written either directly through its
 * public field or through its getter and setter.
 */
package com.rendanex.ztl.vo;

public class VIPCard {
  public String id;
  public int integralConsume;
  public int days;
  public String name;
  public long createTime;
  public String createUser;

  public long getCreateTime() {
    return createTime;
  }

  public String getCreateUser() {
    return createUser;
  }

  public int getDays() {
    return days;
  }

  public String getId() {
    return id;
  }

  public int getIntegralConsume() {
    return integralConsume;
  }

  public String getName() {
    return name;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setCreateUser(String createUser) {
    this.createUser = createUser;
  }

  public void setDays(int days) {
    this.days = days;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIntegralConsume(int integralConsume) {
    this.integralConsume = integralConsume;
  }

  public void setName(String name) {
    this.name = name;
  }
}

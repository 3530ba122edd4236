/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.rendanex.ztl.vo;

public class EmptyData {
}

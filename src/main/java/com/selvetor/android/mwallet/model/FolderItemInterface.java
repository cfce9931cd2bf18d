/*
 * Marks serializable folder items that each expose a string code through getCode.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

public abstract interface FolderItemInterface extends Serializable
{
  public abstract String getCode();
}

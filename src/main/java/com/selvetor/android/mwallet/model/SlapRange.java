/*
 * Holds a lower and an upper amount as strings and converts them to and from a JSONObject, using
 * keys that decode builds at run time. decode reads lookup state that initStatics fills in from
 * the static initializer, so keys only come out right once the class has been initialized. JSON
 * errors in either direction go to rethrow, which throws them unchanged without a
 * checked-exception declaration.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import o.MediaBrowserCompat$ItemCallback;

import org.json.JSONObject;

public class SlapRange implements Serializable, JSONable
{
  private static boolean charsMode;
  private static boolean bytesMode;
  private static char[] charTable;
  private static int tableOffset;

  private static final long serialVersionUID = 5035322056392193343L;

  private static final String KEY_UPPER_AMOUNT;

  private static final String KEY_LOWER_AMOUNT;

  static
  {
    // the decoder tables must be set up before any key is decoded
    initStatics();
    KEY_UPPER_AMOUNT = decode(null, new byte[]{}, null, 127).intern();
    KEY_LOWER_AMOUNT = decode(null, new byte[]{}, null, 127).intern();
  }

  /**
   * Both amounts stay null until they are set or read from JSON.
   */
  String lowerAmount;
  String upperAmount;
  
  public String getLowerAmount() {
     return lowerAmount;
  }
  public void setLowerAmount(String lowerAmount) {
     this.lowerAmount = lowerAmount;
  }
  public String getUpperAmount() {
     return upperAmount;
  }
  public void setUpperAmount(String upperAmount) {
     this.upperAmount = upperAmount;
  }
  
  public JSONObject toJSON() {
    
    JSONObject json = new JSONObject();
    try {
     
      // Each field is written only when it is non-null, so an unset amount produces no key at all
      // rather than a JSON null.
      if( getLowerAmount() != null )
        json.put ( decode(null, new byte[]{}, null, 127).intern(), getLowerAmount() );
      
      if( getUpperAmount() != null )
        json.put ( decode(null, new byte[]{}, null, 127).intern(), getUpperAmount() );
      
      return json;
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  /**
   * A null object is ignored, and a missing key leaves the matching field at its current value, so
   * fromJSON can be applied over values that are already set.
   */
  public void fromJSON(JSONObject json) {
    if( json ==null)
      return;
    
    try {
      if( json.has(decode(null, new byte[]{}, null, 127).intern()))
      setLowerAmount(json.getString(decode(null, new byte[]{}, null, 127).intern()));
     
      if( json.has(decode(null, new byte[]{}, null, 127).intern()))
        setUpperAmount( json.getString(decode(null, new byte[]{}, null, 127).intern()));
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }

/**
 * Decodes a string by looking up each index, in reverse order, in the character table.
 */
private static String decode(char[] chars, byte[] bytes, int[] table, int diff)
{
  char[] decoded;
  
  // The loop index and length live in static fields of MediaBrowserCompat$ItemCallback rather than
  // in locals, so this lock keeps two threads decoding at once from overwriting each other's
  // counters.
  synchronized(MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy)
  {
    char[] myTable = charTable;
    int myDiff = tableOffset;
    if (bytesMode)
    {
      decoded = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = 
        bytes.length];
      // Output position i reads the input from the end, at length - 1 - i: for a three-element
      // input, position 0 reads bytes[2] and position 2 reads bytes[0]. Each value plus diff
      // indexes the table, then tableOffset is subtracted, so for the calls here a byte b gives
      // charTable[b + 127] - 260.
      for (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++) {
        decoded[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = 
          ((char)(myTable[(bytes[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 
          1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub)] + diff)] - myDiff));
      }
      return new String(decoded);
    }
    // The chars and int-table branches subtract diff instead of adding it; because initStatics
    // sets bytesMode, the byte branch is checked first and returns.
    if (charsMode)
    {
      decoded = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = 
        chars.length];
      for (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++) {
        decoded[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = 
          ((char)(myTable[(chars[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 
          1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub)] - diff)] - myDiff));
      }
      return new String(decoded);
    }
    decoded = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = 
      table.length];
    for (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++) {
      decoded[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = 
        ((char)(myTable[(table[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 
        1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub)] - diff)] - myDiff));
    }
    return new String(decoded);
  }
}
/**
 * decode chooses its branch from the flags set here, testing bytesMode before charsMode.
 */
static void initStatics()
{
  bytesMode = true;
  
  charTable = new char[0];
  
  charsMode = true;
  
  tableOffset = 260;
}

/**
 * The cast to T is erased at run time, so the original throwable, checked or not, propagates
 * unwrapped; the RuntimeException return type only lets callers write throw rethrow(e), so their
 * method still ends in a throw as Java's flow rules require.
 */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
{
  throw (T) thrown;
}
}

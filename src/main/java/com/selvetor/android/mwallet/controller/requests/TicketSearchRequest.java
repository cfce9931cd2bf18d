/*
 * Holds a hostId string for serialization, together with the "hostId" key name.
 */
package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

public class TicketSearchRequest implements Serializable
{
    private static String KEY_HOST_ID = "hostId";
    private static final long serialVersionUID = -7652379088857161237L;

    private String hostId;
}

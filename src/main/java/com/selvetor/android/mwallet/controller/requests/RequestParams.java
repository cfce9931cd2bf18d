package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

/**
 * Parameters of a request kept with a folder entry (ObjectWrapper) until it is sent. No present
 * caller reads one, so it has no fields yet.
 */
public class RequestParams implements Serializable {

	private static final long serialVersionUID = 4718998290929313715L;
}

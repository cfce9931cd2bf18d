/*
 * Maps a server message both to JSON and to an ORMLite table. The annotated fields are its
 * columns, and toJSON and fromJSON move the same fields, plus the nested status, under keys named
 * as the fields. The generated id stays out of the JSON, so a message built by fromJSON keeps id 0
 * until ORMLite creates its row.
 */
package com.selvetor.android.mwallet.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A notification message from the server, cached in the database. Its status and code are in
 * its MessageStatus.
 */
@DatabaseTable(tableName = "notification_message")
public class NotificationMessage implements Serializable, JSONable {

	private static final long serialVersionUID = 6285895906885709539L;

	// status values of getmessageStatus(); READ is MessageStatus.READ
	public static final int STATUS_READ = MessageStatus.READ;
	public static final int STATUS_PROCESSED = 5;
	public static final int STATUS_CANCELED = 6;

	/**
	 * Assigned by ORMLite when the row is created; nothing in this class sets it.
	 */
	@DatabaseField(generatedId = true)
	private int generatedId;

	@DatabaseField
	private String title;

	@DatabaseField
	private String messageType;

	@DatabaseField
	private String publishedDate;

	/**
	 * Stored as Java-serialized bytes in one column, so MessageStatus must stay Serializable for
	 * rows to be written and read back.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private MessageStatus messageStatus;

	@DatabaseField
	private boolean unRead;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getPublishedDate() {
		return publishedDate;
	}

	public void setPublishedDate(String publishedDate) {
		this.publishedDate = publishedDate;
	}

	public MessageStatus getmessageStatus() {
		return messageStatus;
	}

	public void setmessageStatus(MessageStatus messageStatus) {
		this.messageStatus = messageStatus;
	}

	public boolean isUnRead() {
		return unRead;
	}

	public void setUnRead(boolean unRead) {
		this.unRead = unRead;
	}

	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			json.put("title", getTitle());
			json.put("messageType", getMessageType());
			json.put("publishedDate", getPublishedDate());
			// The status is written only when set, and null texts drop out because put removes a
			// key given null.
			if (messageStatus != null)
				json.put("messageStatus", messageStatus.toJSON());
			json.put("unRead", isUnRead());
			// qrCode is written with the other texts even though its field is declared further
			// down; it is a table column like the rest.
			json.put("qrCode", getQRCode());
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		if (json == null)
			return;
		setTitle(json.optString("title", null));
		setMessageType(json.optString("messageType", null));
		setPublishedDate(json.optString("publishedDate", null));
		// A present messageStatus key replaces the status with a new one, and an absent key keeps
		// the current status, while the texts and unRead are always overwritten.
		if (json.has("messageStatus")) {
			messageStatus = new MessageStatus();
			messageStatus.fromJSON(json.optJSONObject("messageStatus"));
		}
		setUnRead(json.optBoolean("unRead"));
		setQRCode(json.optString("qrCode", null));
	}

	// ---- request to pay ----

	@DatabaseField
	private String qrCode;

	/** The EMV QR code of the payment a request-to-pay message asks for, or null. */
	public String getQRCode() {
		return qrCode;
	}

	public void setQRCode(String qrCode) {
		this.qrCode = qrCode;
	}
}

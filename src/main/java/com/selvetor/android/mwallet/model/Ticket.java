/*
 * A table row holding only its key: ORMLite fills generatedId when the row is created, and
 * ObjectWrapper's foreign column stores that value.
 */
package com.selvetor.android.mwallet.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A ticket that a folder entry (ObjectWrapper) can hold in place of a financial transaction.
 * ObjectWrapper refers to it as a foreign column, which needs the id below.
 */
@DatabaseTable(tableName = "ticket")
public class Ticket implements Serializable {

	private static final long serialVersionUID = -5606010149067138781L;

	@DatabaseField(generatedId = true)
	private int generatedId;
}

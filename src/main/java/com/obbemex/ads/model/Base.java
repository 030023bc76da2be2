/*
 * Abstract parent for models that turn their fields into a ContentValues set of column values.
 */
package com.obbemex.ads.model;

import android.content.ContentValues;

public abstract class Base {
		
	public abstract ContentValues toContentValues();
}

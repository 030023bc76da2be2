/*
 * Pairs a task's result of type T with any Throwable it raised; both are set independently and
 * start null.
 */
package com.obbemex.ads.model;

public class TaskResponse<T> {

	private Throwable mThrowable;
	private T data;

	public void setData(T response) {
		this.data = response;
	}

	public void setError(Throwable error) {
		mThrowable = error;
	}

	public T getData() {
		return data;
	}

	public Throwable getThrowable() {
		return mThrowable;
	}
}

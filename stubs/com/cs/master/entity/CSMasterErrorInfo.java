// Stand-in for CSMasterSDK's error: a code and a message.
package com.cs.master.entity;

public class CSMasterErrorInfo {

	private final int errorCode;
	private final String errorMsg;

	public CSMasterErrorInfo(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}

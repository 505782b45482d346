// Stand-in for CSMasterSDK's signed-in account: its name, token and sign-in time.
package com.cs.master.entity.user;

public class CSMasterGotUserInfo {

	private final String userName;
	private final String token;
	private final String timestamp;

	public CSMasterGotUserInfo(String userName, String token, String timestamp) {
		this.userName = userName;
		this.token = token;
		this.timestamp = timestamp;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}

	public String getTimestamp() {
		return timestamp;
	}
}

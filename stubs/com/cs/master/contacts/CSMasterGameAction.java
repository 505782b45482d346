// Stand-in for CSMasterSDK's role report actions.
package com.cs.master.contacts;

public enum CSMasterGameAction {
	ENTER_SERVER, CREATE_ROLE, LOGIN, LEVEL_UP, ROLE_LOGOUT
}

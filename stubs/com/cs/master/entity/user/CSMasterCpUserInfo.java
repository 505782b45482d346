// Stand-in for CSMasterSDK's paying role: it keeps each value it is given, by name.
package com.cs.master.entity.user;

import java.util.HashMap;
import java.util.Map;

/**
 * The Builder's setters fill the Builder's own map, and build copies that map, so later setter
 * calls leave objects already built unchanged.
 */
public class CSMasterCpUserInfo {

	private final Map<String, Object> values;

	private CSMasterCpUserInfo(Map<String, Object> values) {
		this.values = values;
	}

	public Object get(String name) {
		return values.get(name);
	}

	public static class Builder {

		private final Map<String, Object> values = new HashMap<>();

		private Builder set(String name, Object value) {
			values.put(name, value);
			return this;
		}

		public Builder setRoleName(String roleName) { return set("roleName", roleName); }
		public Builder setRoleId(String roleId) { return set("roleId", roleId); }
		public Builder setUserName(String userName) { return set("userName", userName); }
		public Builder setGameLevel(String gameLevel) { return set("gameLevel", gameLevel); }
		public Builder setVipLevel(String vipLevel) { return set("vipLevel", vipLevel); }
		public Builder setBalance(String balance) { return set("balance", balance); }

		public CSMasterCpUserInfo build() {
			return new CSMasterCpUserInfo(new HashMap<>(values));
		}
	}
}

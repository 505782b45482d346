// Stand-in for CSMasterSDK's role report: it keeps each value it is given, by name.
package com.cs.master.entity.user;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the Builder makes one. build copies the Builder's map, so later setter calls leave built
 * objects unchanged, though friendsList still refers to the list passed in. power and guildId are
 * stored as Integer.
 */
public class CSMasterPlatformSubUserInfo {

	private final Map<String, Object> values;

	private CSMasterPlatformSubUserInfo(Map<String, Object> values) {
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

		public Builder setPower(int power) { return set("power", power); }
		public Builder setProfessionId(String professionId) { return set("professionId", professionId); }
		public Builder setProfession(String profession) { return set("profession", profession); }
		public Builder setGuildName(String guildName) { return set("guildName", guildName); }
		public Builder setGuildId(int guildId) { return set("guildId", guildId); }
		public Builder setGuildTitleId(String guildTitleId) { return set("guildTitleId", guildTitleId); }
		public Builder setGuildTitleName(String guildTitleName) { return set("guildTitleName", guildTitleName); }
		public Builder setGender(String gender) { return set("gender", gender); }
		public Builder setUserName(String userName) { return set("userName", userName); }
		public Builder setRoleName(String roleName) { return set("roleName", roleName); }
		public Builder setRoleId(String roleId) { return set("roleId", roleId); }
		public Builder setGameLevel(String gameLevel) { return set("gameLevel", gameLevel); }
		public Builder setZoneId(String zoneId) { return set("zoneId", zoneId); }
		public Builder setZoneName(String zoneName) { return set("zoneName", zoneName); }
		public Builder setBalance(String balance) { return set("balance", balance); }
		public Builder setRoleCTime(String roleCTime) { return set("roleCTime", roleCTime); }
		public Builder setVipLevel(String vipLevel) { return set("vipLevel", vipLevel); }
		public Builder setFriendsList(List<?> friendsList) { return set("friendsList", friendsList); }

		public CSMasterPlatformSubUserInfo build() {
			return new CSMasterPlatformSubUserInfo(new HashMap<>(values));
		}
	}
}

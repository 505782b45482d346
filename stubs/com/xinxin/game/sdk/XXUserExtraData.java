// Replacement for XXSDK's role report: the role's data and what happened to it (dataType).
package com.xinxin.game.sdk;

/**
 * Fields start at Java defaults: null for the strings and zero for dataType and vip. vip is an
 * int, while roleLevel, balance and guildId are strings.
 */
public class XXUserExtraData {

	private int dataType;
	private String roleID;
	private String roleName;
	private String roleLevel;
	private String roleCreateTime;
	private int vip;
	private String balance;
	private String serverID;
	private String serverName;
	private String gender;
	private String professionid;
	private String profession;
	private String guildId;
	private String guildName;
	private String guildroleid;
	private String guildrolename;

	public int getDataType() { return dataType; }
	public void setDataType(int dataType) { this.dataType = dataType; }
	public String getRoleID() { return roleID; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleLevel() { return roleLevel; }
	public String getRoleCreateTime() { return roleCreateTime; }
	public int getVip() { return vip; }
	public String getBalance() { return balance; }
	public String getServerID() { return serverID; }
	public void setServerID(String serverID) { this.serverID = serverID; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getGender() { return gender; }
	public String getProfessionid() { return professionid; }
	public String getProfession() { return profession; }
	public String getGuildId() { return guildId; }
	public void setGuildId(String guildId) { this.guildId = guildId; }
	public String getGuildName() { return guildName; }
	public String getGuildroleid() { return guildroleid; }
	public String getGuildrolename() { return guildrolename; }
}

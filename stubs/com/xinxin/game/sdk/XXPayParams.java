// Replacement for XXSDK's pay parameters: what the game asks to buy.
package com.xinxin.game.sdk;

/**
 * Each field starts at the Java default: null for the strings and zero for price, buyNum, ratio
 * and roleLevel. The getters return the fields unchanged.
 */
public class XXPayParams {

	private String productId;
	private String productName;
	private float price;
	private int buyNum;
	private int ratio;
	private String orderID;
	private String roleId;
	private String roleName;
	private int roleLevel;
	private String vip;
	private String serverId;
	private String serverName;

	public String getProductId() { return productId; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	public float getPrice() { return price; }
	public void setPrice(float price) { this.price = price; }
	public int getBuyNum() { return buyNum; }
	public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
	public int getRatio() { return ratio; }
	public void setRatio(int ratio) { this.ratio = ratio; }
	public String getOrderID() { return orderID; }
	public void setOrderID(String orderID) { this.orderID = orderID; }
	public String getRoleId() { return roleId; }
	public String getRoleName() { return roleName; }
	public int getRoleLevel() { return roleLevel; }
	public String getVip() { return vip; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
}

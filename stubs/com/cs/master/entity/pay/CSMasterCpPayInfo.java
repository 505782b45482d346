// Stand-in for CSMasterSDK's order: it keeps each value it is given, by name.
package com.cs.master.entity.pay;

import com.cs.master.entity.user.CSMasterCpUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * A repeated setter call replaces the earlier value, get gives null for a name never set, and
 * ratio and count come back as Integer objects.
 */
public class CSMasterCpPayInfo {

	private final Map<String, Object> values = new HashMap<>();

	public Object get(String name) {
		return values.get(name);
	}

	public void setCpUserInfo(CSMasterCpUserInfo cpUserInfo) { values.put("cpUserInfo", cpUserInfo); }
	public void setDeveloperUrl(String developerUrl) { values.put("developerUrl", developerUrl); }
	public void setAmount(String amount) { values.put("amount", amount); }
	public void setRatio(int ratio) { values.put("ratio", ratio); }
	public void setProductName(String productName) { values.put("productName", productName); }
	public void setProductId(String productId) { values.put("productId", productId); }
	public void setAppName(String appName) { values.put("appName", appName); }
	public void setZoneId(String zoneId) { values.put("zoneId", zoneId); }
	public void setZoneName(String zoneName) { values.put("zoneName", zoneName); }
	public void setTerminalId(String terminalId) { values.put("terminalId", terminalId); }
	public void setExtraData(String extraData) { values.put("extraData", extraData); }
	public void setProductNameNoCount(String productNameNoCount) { values.put("productNameNoCount", productNameNoCount); }
	public void setCount(int count) { values.put("count", count); }
}

/*
 * Plain record of one abnormal-shipment entry: eight string fields, each defaulting to "", each
 * with a getter and setter and no other logic.
 */
package com.qualaro.homedecoration.Model;

public class AbnormalRecordModel extends BaseModel {
	private String unit = ""; // 运单号
	private String badbilldate = ""; // 录入日期
	private String consignee = "";// 收货公司
	private String consigneemb = "";// 联系人
	private String address = "";// 地址
	private String condition = "";// 异常情况
	private String acc = "";// 处理结果

	private String badstate="";//异常状态

	/**
	 * Sets no TableName, so TableName stays "" and ID stays -1 from BaseModel until a caller
	 * assigns them.
	 */
	public AbnormalRecordModel() {
		super();

	}

	/**
	 * Supplies no filter text; the result is always empty.
	 */
	@Override
	public String getfilterStr() {
		return "";
	}

	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getBadbilldate() {
		return badbilldate;
	}
	public void setBadbilldate(String badbilldate) {
		this.badbilldate = badbilldate;
	}
	public String getConsignee() {
		return consignee;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public String getConsigneemb() {
		return consigneemb;
	}
	public void setConsigneemb(String consigneemb) {
		this.consigneemb = consigneemb;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCondition() {
		return condition;
	}
	public void setCondition(String condition) {
		this.condition = condition;
	}
	public String getAcc() {
		return acc;
	}
	public void setAcc(String acc) {
		this.acc = acc;
	}

	public String getBadstate() {
		return badstate;
	}
	public void setBadstate(String badstate) {
		this.badstate = badstate;
	}
}

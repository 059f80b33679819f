// Stand-in for the UC game SDK's payment request (the real SDK is not served by any registry).
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private String customInfo;
	private int serverId;
	private String transactionNumCP;
	private String roleId;
	private String roleName;
	private String grade;
	private float amount;

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setTransactionNumCP(String transactionNumCP) {
		this.transactionNumCP = transactionNumCP;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public float getAmount() {
		return amount;
	}

	@Override
	public String toString() {
		return "customInfo=" + customInfo + ",serverId=" + serverId
				+ ",transactionNumCP=" + transactionNumCP + ",roleId=" + roleId
				+ ",roleName=" + roleName + ",grade=" + grade + ",amount=" + amount;
	}
}

/*
 * Holds one domain's name, memo, date and time range, flags and status.
 * ControlUserInformation.getDomainParameter fills it column by column from a reply row, and
 * callers read it through the getters.
 */
package jp.co.melsatix.spnet.freeway.api.jfmc;

public class DomainParameter {

	/**
	 * 0, 1, 2, 3 and 9 form one set of codes, and 0 and 1 form another. The setters take any int
	 * without checking it against these codes.
	 */
	public static final int ORDINARY_DOMAIN = 0;
	public static final int USE_DATE_DOMAIN = 1;
	public static final int USE_TIME_DOMAIN = 2;
	public static final int USER_DATE_TIME_DOMAIN = 3;
	public static final int NO_SERVICE_DOMAIN = 9;
	
	public static final int USUAL_DOMAIN = 0;
	public static final int APPLICATION_DOMAIN = 1;

	private String domainName;
	private String domainMemo;
	private String startDate;
	private String endDate;
	private String startTime;
	private String endTime;
	/**
	 * switchFlag and domainStatus stay 0 when their reply column is null, because
	 * getDomainParameter then skips the setter.
	 */
	private int switchFlag;
	/**
	 * applicationFlag changes only through setApplicationFlag; building an object from a reply row
	 * leaves it at 0.
	 */
	private int applicationFlag;
	private int domainStatus;
	
	public String getDomainName() {
		return domainName;
	}

	public String getDomainMemo() {
		return domainMemo;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getStartTime() {
		return startTime;
	}
	
	public String getEndTime() {
		return endTime;
	}
	
	public int getSwitchFlag() {
		return switchFlag;
	}
	
	public int getApplicationFlag() {
		return applicationFlag;
	}
	
	public int getDomainStatus(){
		return this.domainStatus;
	}

	public void setDomainName(String _domainName){
		this.domainName = _domainName;
	}
	
	public void setDomainMemo(String _domainMemo){
		this.domainMemo = _domainMemo;
	}
	
	public void setStartDate(String _startDate){
		this.startDate = _startDate;
	}
	
	public void setEndDate(String _endDate){
		this.endDate = _endDate;
	}
	
	public void setStartTime(String _startTime){
		this.startTime = _startTime;
	}
	
	public void setEndTime(String _endTime){
		this.endTime = _endTime;
	}
	
	public void setSwitchFlag(int _switchFlag){
		this.switchFlag = _switchFlag;
	}

	public void setApplicationFlag(int _applicationFlag){
		this.applicationFlag = _applicationFlag;
	}

	public void setDomainStatus(int _domainStatus){
		this.domainStatus = _domainStatus;
	}

}

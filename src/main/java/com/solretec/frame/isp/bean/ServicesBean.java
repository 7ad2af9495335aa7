package com.solretec.frame.isp.bean;

/**
 * 服务发布配置
 */
public class ServicesBean {
	/**
	 * Any value other than 1 makes WebserviceServer.start return without publishing.
	 */
	private int I_ENABLE;
	private int I_PORT;
	private String S_IP;
	private String S_NAME;

	public int getI_ENABLE() {
		return I_ENABLE;
	}

	public void setI_ENABLE(int i_ENABLE) {
		I_ENABLE = i_ENABLE;
	}

	public int getI_PORT() {
		return I_PORT;
	}

	public void setI_PORT(int i_PORT) {
		I_PORT = i_PORT;
	}

	public String getS_IP() {
		return S_IP;
	}

	public void setS_IP(String s_IP) {
		S_IP = s_IP;
	}

	public String getS_NAME() {
		return S_NAME;
	}

	public void setS_NAME(String s_NAME) {
		S_NAME = s_NAME;
	}
}

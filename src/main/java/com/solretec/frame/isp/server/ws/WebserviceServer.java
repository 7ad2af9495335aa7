/*
 * Publishes a new WebServiceImpl as a JAX-WS endpoint from a ServicesBean and unpublishes it on
 * stop; the endpoint field carries the published endpoint from start to stop.
 */
package com.solretec.frame.isp.server.ws;

import com.solretec.frame.isp.bean.ServicesBean;
import com.solretec.weather.inf.AbstractServer;

import javax.xml.ws.Endpoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 发布控制webservice: http://S_IP:I_PORT/S_NAME (I_ENABLE为1时)
 */
public class WebserviceServer extends AbstractServer {
	private static final Logger LOG = LoggerFactory.getLogger(WebserviceServer.class);
	private Endpoint endpoint;

	@Override
	public void start(ServicesBean servicesBean) {
		// With publishing disabled endpoint stays null, so a later stop does nothing.
		if (servicesBean.getI_ENABLE() != 1) {
			LOG.info("webservice未启用");
			return;
		}
		String address = "http://" + servicesBean.getS_IP() + ":" + servicesBean.getI_PORT() + "/" + servicesBean.getS_NAME();
		endpoint = Endpoint.publish(address, new WebServiceImpl());
		LOG.info("webservice发布成功: {}?wsdl", address);
	}

	@Override
	public void stop() {
		if (endpoint != null) {
			endpoint.stop();
			// Clearing the field makes a second stop a no-op.
			endpoint = null;
		}
	}
}

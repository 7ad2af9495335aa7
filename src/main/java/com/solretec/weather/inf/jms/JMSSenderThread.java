/*
 * Runs a background loop that, every period milliseconds, sends everything in the shared
 * Cache.msgs queue to a JMS queue through a producer looked up by jmsId. getInstance returns one
 * lazily created thread, and init must set period, jmsId and the start flag before the thread is
 * started, because run reads them on each cycle. While the flag is false the loop only sleeps.
 * Each send pass looks up the producer again and closes it in finally, whether or not sending
 * succeeded.
 */
package com.solretec.weather.inf.jms;

import com.solretec.pub.net.jms.JMSUtils;
import com.solretec.pub.net.jms.service.Producers;
import com.solretec.weather.bean.vo.Msg;
import com.solretec.weather.cache.Cache;
import com.solretec.weather.utils.Utils;

import javax.jms.JMSException;
import javax.jms.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**按周期发送一次队列中的JMS消息，默认开启
 * 发送一次队列完成，等待下次发送
 */
public class JMSSenderThread extends Thread{
	private final static Logger LOG = LoggerFactory.getLogger(JMSSenderThread.class);
	private long period;
	private String jmsId;
	private long count = 1L;
	private boolean state = true;
	
	/**
	 * volatile lets other threads see a fully built instance in the double-checked getInstance
	 * below.
	 */
	private static volatile JMSSenderThread inst = null;
	
	public static JMSSenderThread getInstance(){
		if(inst == null){
			synchronized (JMSSenderThread.class) {
				// Second check under the lock stops two racing callers from each creating a
				// thread.
				if(inst == null){
					inst = new JMSSenderThread();
				}
			}
		}
		return inst;
	}
	
	/**
	 * This class has no other writer of state, so defaultStart false leaves run idling.
	 */
	public void init(long period, String jmsId, boolean defaultStart) {
		this.period = period;
		this.jmsId = jmsId;
		this.state = defaultStart;
	}
	
	private Producers producer = null;
	@Override
	public void run() {
		while(true){
			if(!state){
				LOG.debug("sendMsg is wait");
				Utils.sleep(period);
				continue;
			}
			// count grows only on sending passes, not on idle cycles.
			LOG.debug("sendMsg count: {}", count ++);
			sendMsg(jmsId);
			
			Utils.sleep(period);
		}
	}
	private void sendMsg(String jmsId) {
		// Looked up on each pass because the finally block closes it when the pass ends.
		producer = JMSUtils.getProducers(jmsId);
		Msg msg = null;
		Message message = null;
		try {
			// Drains the whole shared queue in one pass; the first failure ends the pass, and
			// the failed message stays queued with the rest for the next period.
			while(Cache.msgs.size() > 0){
				msg = Cache.msgs.peek();
				LOG.info("发送JMS消息 {}", msg);
				
				message = producer.getSession().createMessage();
				assignin(msg, message);
				//发送队列消息
				message = producer.sendByQueue(message);
				LOG.info("jms消息发送成功 {}", message.getJMSMessageID());
				// Removed only after sendByQueue returns, so a failure leaves it at the head of
				// the queue.
				Cache.msgs.poll();
			}
						
		}catch (Exception e) {
			// msg is the message that failed, or null if the failure came before the first peek.
			LOG.error("jms消息发送失败, {}", msg, e);
		}finally{
			try {
				producer.closeAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void assignin(Msg msg, Message message) {
		try {
			message.setIntProperty("id", 3);
			message.setStringProperty("msg", "Jay");
		} catch (JMSException e) {
			e.printStackTrace();
		}
	}
	
}

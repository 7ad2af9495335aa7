package com.solretec.weather.dao;

/**
 * 日志DAO
 *
 */
public class LogDao {

}

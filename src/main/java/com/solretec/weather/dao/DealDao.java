/*
 * Declares a class in the dao package that has no fields or methods.
 */
package com.solretec.weather.dao;

public class DealDao {
	
}

/*
 * Groups string error codes as constants of an interface, so classes can name them qualified or
 * implement the interface to use them bare; each value is the digits in its own name.
 */
package app.util;

public interface ErrorCodes {
	/**
	 * The values are Strings, so comparing them with received codes needs equals rather than ==.
	 */
	public static final String code911 = "911";
	public static final String code914 = "914";
	public static final String code3922 = "3922";
	public static final String code3925 = "3925";
	public static final String code3966 = "3966";
	public static final String code3967 = "3967";
	public static final String code3968 = "3968";
	public static final String code3969 = "3969";
	public static final String code3970 = "3970";
	public static final String code3971 = "3971";
	public static final String code3977 = "3977";
	public static final String code3978 = "3978";
	public static final String code3979 = "3979";
	public static final String code3972 = "3972";
	public static final String code3973 = "3973";
	public static final String code3974 = "3974";
	public static final String code3975 = "3975";
	public static final String code9010 = "9010";
	public static final String code9999 = "9999";
	public static final String code9998 = "9998";
	public static final String code9997 = "9997";
}

/*
 * Final class with no members in the account package.
 */
package garteto.account;

public final class ApiConstants {

}

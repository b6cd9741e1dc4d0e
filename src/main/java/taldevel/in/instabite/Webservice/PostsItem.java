/*
 * Declares an empty public class with no fields or methods.
 */
package taldevel.in.instabite.Webservice;

public class PostsItem {

}

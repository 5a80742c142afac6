/*
 * Declares a class with no fields or methods.
 */
package fr.garvania.common.api.jobs;

public class ModJobs {

}

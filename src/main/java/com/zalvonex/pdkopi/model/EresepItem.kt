/*
 * Declares a class with no properties, so each instance carries no data.
 */
package com.zalvonex.pdkopi.model

class EresepItem

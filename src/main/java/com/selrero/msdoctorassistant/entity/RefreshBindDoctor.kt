/*
 * An empty class with no fields or methods; instances carry no data.
 */
package com.selrero.msdoctorassistant.entity

class RefreshBindDoctor {
}

package com.evbetix.iotfapp.claims.dashboard

/**
 * The claims dashboard's only page when the policy holds vehicles alone.
 */
class SingleVehicleFragment : VehicleFragment()

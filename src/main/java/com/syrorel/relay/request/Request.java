package com.syrorel.relay.request;

/**
 * A request sent to the relay server.
 */
public class Request {
}

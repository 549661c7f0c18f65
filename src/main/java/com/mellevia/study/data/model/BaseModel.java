package com.mellevia.study.data.model;

/**
 * A response payload whose fields are not read.
 */
public class BaseModel {
}

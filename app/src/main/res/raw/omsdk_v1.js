// Open Measurement service script: none is shipped with this build.
